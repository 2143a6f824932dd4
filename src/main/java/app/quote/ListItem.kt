/*
 * Models the rows of a mixed list as a sealed hierarchy of a group header, a calm entry or a
 * quote, each wrapping one DTO. Every subclass bases equals, hashCode and toString only on its
 * wrapped value. So two separately created items holding equal DTOs compare equal, and items of
 * different subclasses never do.
 */
package app.quote

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity

sealed class ListItem {

    class HeaderItem(val calmGroupDto: CalmGroupDto) : ListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check comes before the field comparison, so a CalmItem or QuoteItem is
            // never equal to a header.
            if (other !is HeaderItem) return false

            if (calmGroupDto != other.calmGroupDto) return false

            return true
        }

        override fun hashCode(): Int {
            // Delegates to the DTO so that equal items hash alike, matching equals.
            return calmGroupDto.hashCode()
        }

        override fun toString(): String {
            return "Header(calmGroupDto=$calmGroupDto)"
        }
    }

    class CalmItem(val calmEntity: CalmDto) : ListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CalmItem) return false

            if (calmEntity != other.calmEntity) return false

            return true
        }

        override fun hashCode(): Int {
            return calmEntity.hashCode()
        }

        override fun toString(): String {
            return "Item(calmEntity=$calmEntity)"
        }
    }

    class QuoteItem(val calmQuoteEntity: CalmQuoteEntity) : ListItem() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuoteItem) return false

            if (calmQuoteEntity != other.calmQuoteEntity) return false

            return true
        }

        override fun hashCode(): Int {
            return calmQuoteEntity.hashCode()
        }

        override fun toString(): String {
            return "Quote(calmQuoteEntity=$calmQuoteEntity)"
        }
    }
}
