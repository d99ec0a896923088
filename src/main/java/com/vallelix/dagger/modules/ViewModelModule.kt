/*
 * Registers each screen's ViewModel in a Dagger multibound map under its own class key, and binds
 * VallelixViewModelFactory as the ViewModelProvider.Factory that consumers inject. Each @Binds
 * method only aliases an existing binding, so every listed ViewModel needs its own injectable
 * constructor or provider elsewhere in the graph. Entries come from activity, fragment and
 * viewmodel packages alike. Their order has no effect, and Dagger ignores method names, reading
 * only the key annotation and the parameter type.
 */
package com.vallelix.dagger.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.vallelix.dagger.ViewModelKey
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesViewModel
import com.vallelix.ui.activities.settings.notification.NotificationSettingsViewModel
import com.vallelix.ui.fragments.options.group.GroupOptionsViewModel
import com.vallelix.ui.fragments.options.message.MessageOptionsViewModel
import com.vallelix.ui.fragments.settings.dnd.DndViewModel
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel
import com.vallelix.viewmodel.ComposeNewsViewModel
import com.vallelix.viewmodel.VallelixViewModelFactory
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel
import com.vallelix.viewmodel.comments.CommentsListViewModel
import com.vallelix.viewmodel.compose.ComposeMessageViewModel
import com.vallelix.viewmodel.conversation.ConversationViewModel
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel
import com.vallelix.viewmodel.events.EventDetailViewModel
import com.vallelix.viewmodel.featured.FeaturedViewModel
import com.vallelix.viewmodel.files.FilesListViewModel
import com.vallelix.viewmodel.groups.GroupsListViewModel
import com.vallelix.viewmodel.news.NewsDetailViewModel
import com.vallelix.viewmodel.polls.ComposePollViewModel
import com.vallelix.viewmodel.polls.PollDetailViewModel
import com.vallelix.viewmodel.privacy.PrivacySettingsViewModel
import com.vallelix.viewmodel.recipeints.MessageRecipientsListViewModel
import com.vallelix.viewmodel.selectusers.SelectUsersViewModel
import com.vallelix.viewmodel.timeline.TimelineViewModel
import com.vallelix.viewmodel.tos.TermsOfUseViewModel
import com.vallelix.viewmodel.update.UpdateDetailViewModel
import com.vallelix.viewmodel.user.ProfileSettingsViewModel
import com.vallelix.viewmodel.user.UserListViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Every ViewModel bound here lands in a map keyed by its class, which VallelixViewModelFactory
 * presumably uses to build instances. A ViewModel missing from this list cannot be created through
 * the factory, and binding the same key twice fails at compile time.
 */
@Module
abstract class ViewModelModule {

    /**
     * Every entry below follows this pattern: IntoMap adds one map entry, ViewModelKey supplies
     * its key, and the parameter type chooses the binding that fills it. In each entry here the
     * key and the parameter name the same class, so a lookup by TimelineViewModel::class yields a
     * TimelineViewModel. Pairing a key with a different class would put an instance of the wrong
     * type under that key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TimelineViewModel::class)
    abstract fun bindTimelineViewModel(viewModel: TimelineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConversationViewModel::class)
    abstract fun bindConversationViewModel(viewModel: ConversationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilesListViewModel::class)
    abstract fun bindFilesListViewModel(viewModel: FilesListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditHistoryViewModel::class)
    abstract fun bindEditHistoryViewModel(viewModel: EditHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeaturedViewModel::class)
    abstract fun bindFeaturedViewModel(viewModel: FeaturedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectUsersViewModel::class)
    abstract fun bindSelectUsersViewModel(viewModel: SelectUsersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupOptionsViewModel::class)
    abstract fun bindGroupOptionsViewModel(viewModel: GroupOptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageRecipientsListViewModel::class)
    abstract fun bindMessageRecipientsListViewModel(viewModel: MessageRecipientsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatSettingsViewModel::class)
    abstract fun bindChatSettingsViewModel(viewModel: ChatSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileSettingsViewModel::class)
    abstract fun bindProfileSettingsViewModel(viewModel: ProfileSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PrivacySettingsViewModel::class)
    abstract fun bindPrivacySettingsViewModel(viewModel: PrivacySettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsOfUseViewModel::class)
    abstract fun bindTermsOfUseViewModel(viewModel: TermsOfUseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageOptionsViewModel::class)
    abstract fun bindMessageOptionsViewModel(viewModel: MessageOptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserListViewModel::class)
    abstract fun bindUserListViewModel(viewModel: UserListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpdateDetailViewModel::class)
    abstract fun bindUpdateDetailViewModel(viewModel: UpdateDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CommentsListViewModel::class)
    abstract fun bindCommentsListViewModel(viewModel: CommentsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ComposeNewsViewModel::class)
    abstract fun bindComposeNewsViewModel(viewModel: ComposeNewsViewModel): ViewModel

    /**
     * The method name does not match the key, and renaming it is harmless: only
     * ComposeMessageViewModel in the annotation and the parameter decide the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ComposeMessageViewModel::class)
    abstract fun bindComposeViewModel(viewModel: ComposeMessageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ComposePollViewModel::class)
    abstract fun bindComposePollViewModel(viewModel: ComposePollViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsDetailViewModel::class)
    abstract fun bindNewsDetailViewModel(viewModel: NewsDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PollDetailViewModel::class)
    abstract fun bindPollDetailViewModel(viewModel: PollDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupsListViewModel::class)
    abstract fun bindGroupsListViewModel(viewModel: GroupsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EventDetailViewModel::class)
    abstract fun bindEventDetailViewModel(viewModel: EventDetailViewModel): ViewModel

    /**
     * NotificationSettingsViewModel here and GroupNotificationSettingsViewModel below come from
     * different packages and are distinct keys. Another notification screen would need its own
     * entry like these.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    abstract fun bindNotificationSettingsViewModel(viewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupNotificationSettingsViewModel::class)
    abstract fun bindGroupNotificationSettingsViewModel(viewModel: GroupNotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DndViewModel::class)
    abstract fun bindDndViewModel(viewModel: DndViewModel): ViewModel

    /**
     * EventReminderSettingsViewModel and DefaultEventReminderSettingsViewModel below are separate
     * classes with separate keys, so each screen resolves its own type. The shorter method name
     * has no effect on the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EventReminderSettingsViewModel::class)
    abstract fun bindEventReminderViewModel(viewModel: EventReminderSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultEventReminderSettingsViewModel::class)
    abstract fun bindDefaultEventReminderSettingsViewModel(viewModel: DefaultEventReminderSettingsViewModel): ViewModel

    /**
     * FeatureAnnouncementsViewModel and NewFeaturesViewModel, from its subpackage, are independent
     * entries. A lookup by either class finds only that class's entry, never the other's.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeatureAnnouncementsViewModel::class)
    abstract fun bindFeatureAnnouncementViewModel(viewModel: FeatureAnnouncementsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewFeaturesViewModel::class)
    abstract fun bindNewFeaturesViewModel(viewModel: NewFeaturesViewModel): ViewModel

    /**
     * ViewModel Provider
     */

    @Binds
    abstract fun bindViewModelFactory(mvvmViewModelFactory: VallelixViewModelFactory): ViewModelProvider.Factory
}
