/*
 * Holds an add-report reply: the saved report record, a message and a success flag.
 */
package com.example.magiceye.Response.AddReport_Response

data class AddReport_Response(
    val Data: Data,
    val MSG: String,
    val Success: Boolean
)
