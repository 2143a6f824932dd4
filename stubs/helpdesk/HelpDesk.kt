/*
 * Stand-in for the app's help desk service (Zendesk "contact us"), which is not rebuilt here: the
 * Zendesk Support SDK is not served. Gives the request-screen builder of the stand-in SDK.
 */
package helpdesk

import zendesk.support.request.RequestActivity
import zendesk.support.request.RequestConfiguration

fun requestConfigurationBuilder(): RequestConfiguration.Builder = RequestActivity.builder()
