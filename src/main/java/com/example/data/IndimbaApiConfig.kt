/*
 * Holds the server's base URL and endpoint addresses; each endpoint is built at compile time by
 * appending a path to API_BASE_URL under the https BASE_URL.
 */
package com.example.data

object IndimbaApiConfig {
    const val SERVER_IP = "203.0.113.10"
    const val DOMAIN = "music-app.example"
    const val BASE_URL = "https://$DOMAIN"
    const val API_BASE_URL = "$BASE_URL/api"
    
    const val FEED_ENDPOINT = "$API_BASE_URL/feed"
    const val SPORTS_ENDPOINT = "$API_BASE_URL/sports"
    const val EVENTS_ENDPOINT = "$API_BASE_URL/events"
    const val STUDIO_LICENSING_ENDPOINT = "$API_BASE_URL/studio/licensing"
    const val SMARTLINK_ENDPOINT = "$API_BASE_URL/smartlink"
    const val CHARTS_ENDPOINT = "$API_BASE_URL/charts"
    const val STORE_ENDPOINT = "$API_BASE_URL/store"
}
