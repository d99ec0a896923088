/*
 * A closed set of four singletons. A when over it needs no else branch, and adding a kind breaks
 * every exhaustive when.
 */
package com.vallelix.usecase

/**
 * A kind of message the user may start from a timeline, as offered by GetComposeOptionsUseCase.
 */
sealed class ComposeOption {
    object ComposePoll : ComposeOption()
    object ComposeUpdate : ComposeOption()
    object ComposeNews : ComposeOption()
    object ComposePrivateMessage : ComposeOption()
}
