package notes

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto

/**
 * One calm sound saved with a note, replayed into a music session: the sound, its volume and the
 * session length stored with it (the id MusicSession is made with).
 */
class Note(val calm: CalmDto, val volume: Float, val sessionId: Long)
