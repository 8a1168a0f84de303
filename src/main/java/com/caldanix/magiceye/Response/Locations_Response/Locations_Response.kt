/*
 * Wraps a list of LocationDetail entries together with a success flag and a message.
 */
package com.caldanix.magiceye.Response.Locations_Response

data class Locations_Response(
    val LocationDetails: List<LocationDetail>,
    val MSG: String,
    val Success: Boolean
)
