/*
 * Combines a parent's comments with that parent's stored translations into one stream of pairs. On
 * each emission, it drops translations whose comment has changed. translatedCommentMap keeps the
 * comment version last seen with a translation. A later version with another body, or one marked
 * deleted, removes the translation from the repository and from the map. The map is an instance
 * field, so it lasts across execute calls on the same instance.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoScheduler
import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.storage.repository.CommentsRepository
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.util.combineLatestWithPair
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.ConcurrentHashMap

class LoadCommentsWithTranslationUseCase(
    private val commentsRepository: CommentsRepository,
    private val messageTranslationRepository: MessageTranslationRepository,
    @IoScheduler private val scheduler: Scheduler
) {
    /**
     * Keyed by comment eid and written from the map step on the IO scheduler. It holds only
     * comments that had a translation when last seen.
     */
    private val translatedCommentMap = ConcurrentHashMap<String, CommentModel>()

    fun execute(
        parentEid: String
    ): Observable<Pair<List<CommentModel>, Map<String, TranslationModel>>> =
        commentsRepository.observeComments(parentEid)
            .combineLatestWithPair(
                messageTranslationRepository.observeByParentEid(parentEid)
            )
            .observeOn(scheduler)
            .distinctUntilChanged()
            .map { (comments, translation) ->
                // Drop translations of edited or deleted comments and remember the translated ones.
                comments.forEach { comment ->
                    if (translatedCommentMap.containsKey(comment.eid) &&
                        (translatedCommentMap[comment.eid]?.body != comment.body ||
                        comment.isDeleted)
                    ) {
                        messageTranslationRepository.remove(comment.eid)
                        translatedCommentMap.remove(comment.eid)
                    }
                    // Example: comment "a" was stored with body "Hi" and now arrives as "Hello".
                    // It is removed above and stored again here if this emission's translations
                    // still hold "a".
                    if (translation.containsKey(comment.eid)) {
                        translatedCommentMap[comment.eid] = comment
                    }
                }
                // The pair is passed on as it came in, so a translation removed at this step can
                // still appear in this emission.
                comments to translation
            }
}
