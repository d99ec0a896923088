/*
 * Adds to Message the Body that a message's text is displayed from.
 */
package com.vallelix.ui.models

interface HasBody : Message {
    val body: Body
}
