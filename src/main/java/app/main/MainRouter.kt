/*
 * Parses a link string and, when its second path segment is "content", fetches the item by numeric
 * id and opens a media session for it; any other error is ignored.
 */
package app.main

import android.net.Uri
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class MainRouter(val viewModel: MainActivityViewModel) {

	suspend fun route(string: String) {
		try {
			val uri = Uri.parse(string)
			val params = uri.pathSegments
			if (params.isEmpty()) return
			if (params[1] == "content") {
				val contentId = params[2].toIntOrNull() ?: return
				val meditation = viewModel.fetchCalm(contentId)
				if (!coroutineContext.isActive) return
				viewModel.openMediaSession(meditation)
			}
		} catch (e: CancellationException) {
			// Rethrown so that cancellation still reaches the caller instead of being swallowed by
			// the generic catch below.
			throw e
		} catch (e: Exception) {
			// Malformed or unsupported links are ignored.
		}
	}
}
