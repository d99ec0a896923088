package com.vallelix.dagger.components;

import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.dagger.modules.ActivityModule_ContributeChatSettingsActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposeMessageActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposeNewsActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeComposePollActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeConversationActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeEditHistoryActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeEventDetailActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeExternalWebAppActivityActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeFafActivity;
import com.vallelix.dagger.modules.ActivityModule_ContributeForgotPasswordActivityInjector;
import com.vallelix.dagger.modules.ActivityModule_ContributeGroupActivityInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeAlertsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeCommentsListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeComposeCommentFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeDefaultEventReminderSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeDndSettingsFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeEventReminderDialogFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeEventsListActivityInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeFeaturedFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_ContributeFilesListFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupNotificationSettingsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupOptionsFragment;
import com.vallelix.dagger.modules.FragmentModule_ContributeGroupsListFragmentInjector;
import com.vallelix.dagger.modules.FragmentModule_Contributeabstract;
import com.vallelix.service.BadgeService;
import com.vallelix.service.DndService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.CommentsRepository;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryRx;
import com.vallelix.storage.repository.featured.FeaturedRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsInteractor;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsViewModel;
import com.vallelix.ui.fragments.options.group.GroupOptionsInteractor;
import com.vallelix.ui.fragments.options.group.GroupOptionsMapper;
import com.vallelix.ui.fragments.options.group.GroupOptionsStringProvider;
import com.vallelix.ui.fragments.options.group.GroupOptionsViewModel;
import com.vallelix.ui.fragments.settings.dnd.DndViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsInteractor;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsInteractor;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsMapper;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsViewModel;
import com.vallelix.ui.fragments.settings.notification.group.GroupAllSelectedHolder;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsInteractor;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsViewModel;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.ui.models.mappers.EditHistoryUiMappers;
import com.vallelix.usecase.AllowCommentsForMessageUseCaseRx;
import com.vallelix.usecase.CancelEventUseCaseRx;
import com.vallelix.usecase.ChangeEventResponseUseCaseRx;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.DndStatusUseCase;
import com.vallelix.usecase.DownloadFileRxUseCase;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.EndPollUseCaseRx;
import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.GetCommentsUseCaseRx;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetEditHistoryUseCase;
import com.vallelix.usecase.GetEventDetailUseCase;
import com.vallelix.usecase.GetFeatureAnnouncementsUseCase;
import com.vallelix.usecase.GetFilesUseCaseRx;
import com.vallelix.usecase.GetGroupOptionsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCaseRx;
import com.vallelix.usecase.GetMessageOptionsUseCase;
import com.vallelix.usecase.GetMessageRecipientsUseCase;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.usecase.GetNewsDetailUseCase;
import com.vallelix.usecase.GetPinnedMessageUseCase;
import com.vallelix.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.usecase.GetUserUseCase;
import com.vallelix.usecase.GetUsersUseCase;
import com.vallelix.usecase.GetUsersUseCaseRx;
import com.vallelix.usecase.uploader.CancelUploadUseCase;
import com.vallelix.usecase.uploader.ExecuteUploadUseCase;
import com.vallelix.usecase.uploader.FileRequestBodyFactory;
import com.vallelix.viewmodel.ComposeNewsViewModel;
import com.vallelix.viewmodel.chatsettings.ChatSettingsInteractor;
import com.vallelix.viewmodel.chatsettings.ChatSettingsViewModel;
import com.vallelix.viewmodel.comments.CommentsListInteractor;
import com.vallelix.viewmodel.comments.CommentsListViewModel;
import com.vallelix.viewmodel.compose.ComposeMessageInteractor;
import com.vallelix.viewmodel.compose.ComposeMessageViewModel;
import com.vallelix.viewmodel.conversation.ConversationViewModel;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegate;
import com.vallelix.viewmodel.edithistory.EditHistoryInteractor;
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel;
import com.vallelix.viewmodel.events.EventDetailViewModel;
import com.vallelix.viewmodel.events.EventInteractor;
import com.vallelix.viewmodel.featured.FeaturedInteractor;
import com.vallelix.viewmodel.featured.FeaturedViewModel;
import com.vallelix.viewmodel.files.FilesListInteractor;
import com.vallelix.viewmodel.files.FilesListViewModel;
import com.vallelix.viewmodel.groups.GroupsListInteractor;
import com.vallelix.viewmodel.groups.GroupsListViewModel;
import com.vallelix.viewmodel.polls.ComposePollInteractor;
import com.vallelix.viewmodel.polls.ComposePollViewModel;

import javax.inject.Provider;

/**
 * Holds one javax.inject.Provider per binding the component hands out, from activity and fragment
 * subcomponent factories down to repositories. Every field is non-final and starts out null, so
 * any read before it has been assigned yields null rather than an instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each activity listed here has its own subcomponent type, nested inside its
   * ActivityModule_Contribute... class. Calling get() returns that subcomponent's Factory, not the
   * activity or an injector instance.
   */
  private Provider<ActivityModule_ContributeForgotPasswordActivityInjector.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeExternalWebAppActivityActivityInjector.ExternalWebAppActivitySubcomponent.Factory> externalWebAppActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeComposeNewsActivityInjector.ComposeNewsActivitySubcomponent.Factory> composeNewsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeComposePollActivityInjector.ComposePollActivitySubcomponent.Factory> composePollActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeComposeMessageActivity.ComposeMessageActivitySubcomponent.Factory> composeMessageActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEventDetailActivity.EventDetailActivitySubcomponent.Factory> eventDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeGroupActivityInjector.GroupActivitySubcomponent.Factory> groupActivitySubcomponentFactoryProvider;

  /**
   * The module name and the subcomponent name differ here: ContributeFafActivity holds
   * FeatureAnnouncementsActivitySubcomponent. To find the binding, search by the nested type
   * rather than by the module name.
   */
  private Provider<ActivityModule_ContributeFafActivity.FeatureAnnouncementsActivitySubcomponent.Factory> featureAnnouncementsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeEditHistoryActivity.EditHistoryActivitySubcomponent.Factory> editHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeChatSettingsActivity.ChatSettingsActivitySubcomponent.Factory> chatSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactoryProvider;

  /**
   * These mapper providers are typed by concrete classes, so a caller asking for
   * AttachmentUiMappers gets exactly that class and no interface binding.
   */
  private Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private Provider<CommentUiMappers> commentUiMappersProvider;

  private Provider<CommonMappers> commonMappersProvider;

  private Provider<EditHistoryUiMappers> editHistoryUiMappersProvider;

  /**
   * The field has no extra Provider suffix because the bound type already ends in StringProvider.
   * get() returns a GroupOptionsStringProvider object, not a string.
   */
  private Provider<GroupOptionsStringProvider> groupOptionsStringProvider;

  /**
   * As with groupOptionsStringProvider, get() returns a FilesStringProvider instance, not text.
   */
  private Provider<FilesStringProvider> filesStringProvider;

  /**
   * FragmentModule_Contributeabstract holds the DebugFragmentSubcomponent. The odd module name
   * does not match the fragment it contributes, so look this one up by the subcomponent type.
   */
  private Provider<FragmentModule_Contributeabstract.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

  /**
   * Fragment subcomponent factories follow the same pattern as the activity ones above: each
   * provider yields a Factory for one fragment type's subcomponent.
   */
  private Provider<FragmentModule_ContributeAlertsFragmentInjector.AlertsFragmentSubcomponent.Factory> alertsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFeaturedFragmentInjector.FeaturedFragmentSubcomponent.Factory> featuredFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupsListFragmentInjector.GroupsListFragmentSubcomponent.Factory> groupsListFragmentSubcomponentFactoryProvider;

  /**
   * The module says ContributeEventsListActivityInjector, but the nested type is
   * EventListFragmentSubcomponent. This is a fragment binding, despite "Activity" in the module
   * name.
   */
  private Provider<FragmentModule_ContributeEventsListActivityInjector.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

  /**
   * ContributeEventReminderDialogFragment contributes
   * EventReminderSettingsDialogFragmentSubcomponent. The field name follows the nested type, not
   * the module.
   */
  private Provider<FragmentModule_ContributeEventReminderDialogFragment.EventReminderSettingsDialogFragmentSubcomponent.Factory> eventReminderSettingsDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDndSettingsFragmentInjector.DndSettingsFragmentSubcomponent.Factory> dndSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupOptionsFragment.GroupOptionsFragmentSubcomponent.Factory> groupOptionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDefaultEventReminderSettingsFragment.DefaultEventReminderSettingsFragmentSubcomponent.Factory> defaultEventReminderSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeGroupNotificationSettingsFragment.GroupNotificationSettingsFragmentSubcomponent.Factory> groupNotificationSettingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFilesListFragment.FilesListFragmentSubcomponent.Factory> filesListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCommentsListFragment.CommentsListFragmentSubcomponent.Factory> commentsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeComposeCommentFragment.ComposeCommentFragmentSubcomponent.Factory> composeCommentFragmentSubcomponentFactoryProvider;

  /**
   * From here on the fields provide infrastructure pieces such as the DB trigger, the HTTP
   * interceptors and services. They are declared alongside the UI-facing providers and are reached
   * through the same Provider interface.
   */
  private Provider<DBUpdateTrigger> dBUpdateTriggerProvider;

  /**
   * Both interceptor types are bound as their concrete classes. Asking for a generic interceptor
   * type does not reach them through these fields.
   */
  private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider;

  private Provider<DndStatusUseCase> dndStatusUseCaseProvider;

  private Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider;

  private Provider<DeviceRepositoryRx> deviceRepositoryRxProvider;

  /**
   * GroupAllSelectedHolder is a holder object obtained through a Provider. Whether callers share
   * one instance depends on how the binding is scoped, which these field declarations do not show.
   */
  private Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider;

  private Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider;

  /**
   * The delegates are provided separately from the interactors, so an interactor and a delegate
   * can be requested independently.
   */
  private Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  private Provider<HtmlBodyInteractorDelegate> htmlBodyInteractorDelegateProvider;

  private Provider<AnswersRepository> answersRepositoryProvider;

  /**
   * Interactor providers are declared before the view model providers, and each view model below
   * has a matching interactor above where the names line up. ConversationViewModel,
   * ComposeNewsViewModel, DndViewModel and EventDetailViewModel have no like-named interactor
   * field here.
   */
  private Provider<EventInteractor> eventInteractorProvider;

  private Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider;

  private Provider<EventReminderSettingsInteractor> eventReminderSettingsInteractorProvider;

  private Provider<DefaultEventReminderSettingsInteractor> defaultEventReminderSettingsInteractorProvider;

  private Provider<GroupOptionsMapper> groupOptionsMapperProvider;

  private Provider<GroupOptionsInteractor> groupOptionsInteractorProvider;

  private Provider<GroupNotificationSettingsInteractor> groupNotificationSettingsInteractorProvider;

  private Provider<CommentsListInteractor> commentsListInteractorProvider;

  private Provider<ComposeMessageInteractor> composeMessageInteractorProvider;

  private Provider<ChatSettingsInteractor> chatSettingsInteractorProvider;

  private Provider<ComposePollInteractor> composePollInteractorProvider;

  private Provider<EditHistoryInteractor> editHistoryInteractorProvider;

  private Provider<FilesListInteractor> filesListInteractorProvider;

  private Provider<FeaturedInteractor> featuredInteractorProvider;

  private Provider<GroupsListInteractor> groupsListInteractorProvider;

  private Provider<FeatureAnnouncementsInteractor> featureAnnouncementsInteractorProvider;

  /**
   * View model providers: get() returns a view model of the named type. Whether a fresh one comes
   * back on each call is decided by the binding's scope, not by the Provider type.
   */
  private Provider<EventReminderSettingsViewModel> eventReminderSettingsViewModelProvider;

  private Provider<DefaultEventReminderSettingsViewModel> defaultEventReminderSettingsViewModelProvider;

  private Provider<DndViewModel> dndViewModelProvider;

  private Provider<GroupOptionsViewModel> groupOptionsViewModelProvider;

  private Provider<GroupNotificationSettingsViewModel> groupNotificationSettingsViewModelProvider;

  private Provider<ComposeNewsViewModel> composeNewsViewModelProvider;

  private Provider<CommentsListViewModel> commentsListViewModelProvider;

  private Provider<ComposeMessageViewModel> composeMessageViewModelProvider;

  private Provider<ChatSettingsViewModel> chatSettingsViewModelProvider;

  private Provider<ConversationViewModel> conversationViewModelProvider;

  private Provider<ComposePollViewModel> composePollViewModelProvider;

  private Provider<EditHistoryViewModel> editHistoryViewModelProvider;

  private Provider<EventDetailViewModel> eventDetailViewModelProvider;

  private Provider<FilesListViewModel> filesListViewModelProvider;

  private Provider<FeaturedViewModel> featuredViewModelProvider;

  private Provider<GroupsListViewModel> groupsListViewModelProvider;

  private Provider<FeatureAnnouncementsViewModel> featureAnnouncementsViewModelProvider;

  /**
   * Use case providers. Several come in an Rx variant, and GetUsersUseCase and GetUsersUseCaseRx
   * are two distinct bindings with separate providers. Requesting one never yields the other.
   */
  private Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private Provider<GetGroupOptionsUseCase> getGroupOptionsUseCaseProvider;

  /**
   * This provider is separate from getUsersUseCaseProvider because the two are different types.
   */
  private Provider<GetUsersUseCaseRx> getUsersUseCaseRxProvider;

  private Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  private Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  private Provider<CancelEventUseCaseRx> cancelEventUseCaseRxProvider;

  private Provider<ChangeEventResponseUseCaseRx> changeEventResponseUseCaseRxProvider;

  private Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider;

  private Provider<GetPinnedMessageUseCase> getPinnedMessageUseCaseProvider;

  private Provider<GetFilesUseCaseRx> getFilesUseCaseRxProvider;

  private Provider<DownloadFileRxUseCase> downloadFileRxUseCaseProvider;

  private Provider<GetTermsAndConditionsUseCase> getTermsAndConditionsUseCaseProvider;

  private Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider;

  private Provider<GetCommentsUseCaseRx> getCommentsUseCaseRxProvider;

  private Provider<CreatePollUseCase> createPollUseCaseProvider;

  private Provider<EditPollUseCase> editPollUseCaseProvider;

  /**
   * ChatRepository sits among the use case providers but is a repository type. The other
   * repositories are grouped near the end of the class.
   */
  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<GetEditHistoryUseCase> getEditHistoryUseCaseProvider;

  private Provider<GetNewsDetailUseCase> getNewsDetailUseCaseProvider;

  private Provider<EndPollUseCaseRx> endPollUseCaseRxProvider;

  private Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private Provider<CancelUploadUseCase> cancelUploadUseCaseProvider;

  private Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider;

  private Provider<AllowCommentsForMessageUseCaseRx> allowCommentsForMessageUseCaseRxProvider;

  private Provider<GetMessageOptionsUseCase> getMessageOptionsUseCaseProvider;

  private Provider<ExecuteUploadUseCase> executeUploadUseCaseProvider;

  private Provider<GetUserUseCase> getUserUseCaseProvider;

  private Provider<GetGroupsUseCaseRx> getGroupsUseCaseRxProvider;

  private Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  /**
   * DndService and BadgeService are service types reached through Providers like everything else.
   * This class holds no direct service instances.
   */
  private Provider<DndService> dndServiceProvider;

  private Provider<BadgeService> badgeServiceProvider;

  private Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

  private Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider;

  private Provider<ChangePushNotificationSettingUseCase> changePushNotificationSettingUseCaseProvider;

  private Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  /**
   * Repository providers. FeaturedRepository, FeatureToggleRepository, AnswersRepository,
   * ComposePollRepository and DeviceRepositoryRx come from subpackages of storage.repository,
   * while the rest sit in the package itself.
   */
  private Provider<FilesRepository> filesRepositoryProvider;

  private Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  /**
   * FileRequestBodyFactory is a factory type obtained through a Provider, so callers make two
   * calls: get() for the factory, then the factory's own method for a request body.
   */
  private Provider<FileRequestBodyFactory> fileRequestBodyFactoryProvider;

  private Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<ComposeRepository> composeRepositoryProvider;

  private Provider<CommentsRepository> commentsRepositoryProvider;

  private Provider<ComposePollRepository> composePollRepositoryProvider;

  private Provider<FeaturedRepository> featuredRepositoryProvider;
}
