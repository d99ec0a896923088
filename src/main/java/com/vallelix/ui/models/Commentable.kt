package com.vallelix.ui.models

/**
 * A message that can be commented on from its tile; its counts are in the tile's interactions.
 */
interface Commentable : Message
