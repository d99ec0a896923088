/*
 * Declares injectors for fragments and dialog fragments in one place. Through
 * ContributesAndroidInjector, each abstract method makes Dagger build a subcomponent and a
 * class-keyed factory for its return type. dagger.android uses that factory when the fragment asks
 * to be injected. The methods are never called; only their return types and annotations matter,
 * which is why unused warnings are silenced.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.events.list.EventListFragment;
import com.vallelix.ui.activities.featureannouncements.newfeatures.NewFeaturesFragment;
import com.vallelix.ui.activities.news.list.NewsListFragment;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsFragment;
import com.vallelix.ui.fragments.AlertsFragment;
import com.vallelix.ui.fragments.CommentsListFragment;
import com.vallelix.ui.fragments.ComposeCommentFragment;
import com.vallelix.ui.fragments.DebugFragment;
import com.vallelix.ui.fragments.FeaturedFragment;
import com.vallelix.ui.fragments.FilesListFragment;
import com.vallelix.ui.fragments.GroupsListFragment;
import com.vallelix.ui.fragments.MessageRecipientsListFragment;
import com.vallelix.ui.fragments.PrivacyStatementDialogFragment;
import com.vallelix.ui.fragments.ReactNativeFragment;
import com.vallelix.ui.fragments.SettingsAboutFragment;
import com.vallelix.ui.fragments.SettingsFragment;
import com.vallelix.ui.fragments.SettingsLegalFragment;
import com.vallelix.ui.fragments.TabbedGroupListFragment;
import com.vallelix.ui.fragments.TabbedUserListFragment;
import com.vallelix.ui.fragments.TimelineFragment;
import com.vallelix.ui.fragments.TosDialogFragment;
import com.vallelix.ui.fragments.options.group.GroupOptionsFragment;
import com.vallelix.ui.fragments.options.message.MessageOptionsFragment;
import com.vallelix.ui.fragments.settings.dnd.DndSettingsFragment;
import com.vallelix.ui.fragments.settings.eventreminders.defaulteventremindersettings.DefaultEventReminderSettingsFragment;
import com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings.EventReminderSettingsDialogFragment;
import com.vallelix.ui.fragments.settings.notification.group.GroupNotificationSettingsFragment;
import com.vallelix.ui.fragments.settings.profile.ProfileContactInfoFragment;
import com.vallelix.ui.fragments.settings.profile.ProfileInfoFragment;
import com.vallelix.ui.fragments.users.UserListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
@SuppressWarnings("unused")
public abstract class FragmentModule {
    /**
     * Empty annotation arguments add no modules, so this fragment's subcomponent offers only what
     * the parent component provides.
     */
    @ContributesAndroidInjector()
    abstract DebugFragment contributeabstract();

    @ContributesAndroidInjector()
    abstract ProfileInfoFragment contributeProfileInfoFragmentInjector();

    @ContributesAndroidInjector()
    abstract ProfileContactInfoFragment contributeProfileContactInfoFragmentInjector();

    /**
     * The return type alone picks the class that is registered. Method names such as this one are
     * free, but they must stay unique within the class.
     */
    @ContributesAndroidInjector()
    abstract TimelineFragment contributeTimelineFragmentNewInjector();

    /**
     * Dialog fragments register the same way as ordinary fragments.
     */
    @ContributesAndroidInjector()
    abstract PrivacyStatementDialogFragment contributePrivacyStatementDialogFragmentInjector();

    @ContributesAndroidInjector()
    abstract TosDialogFragment contributeTosDialogFragmentInjector();

    /**
     * Registers EventListFragment, the class returned here, whatever the activity wording in the
     * method name.
     */
    @ContributesAndroidInjector()
    abstract EventListFragment contributeEventsListActivityInjector();

    @ContributesAndroidInjector()
    abstract NewsListFragment contributeNewsListFragmentInjector();

    @ContributesAndroidInjector()
    abstract FeaturedFragment contributeFeaturedFragmentInjector();

    /**
     * NotificationSettingsFragment sits in an activities package, but the package makes no
     * difference to registration.
     */
    @ContributesAndroidInjector()
    abstract NotificationSettingsFragment contributeNotificationSettingsFragment();

    @ContributesAndroidInjector()
    abstract ComposeCommentFragment contributeComposeCommentFragment();

    @ContributesAndroidInjector()
    abstract SettingsFragment contributeSettingsFragmentInjector();

    /**
     * Lookup uses the fragment's exact runtime class, so a subclass of ReactNativeFragment would
     * need its own method.
     */
    @ContributesAndroidInjector()
    abstract ReactNativeFragment contributeReactNativeFragmentInjector();

    @ContributesAndroidInjector()
    abstract NewFeaturesFragment contributeNewFeaturesFragment();

    @ContributesAndroidInjector()
    abstract SettingsAboutFragment contributeSettingsAboutFragmentInjector();

    @ContributesAndroidInjector()
    abstract AlertsFragment contributeAlertsFragmentInjector();

    @ContributesAndroidInjector()
    abstract GroupsListFragment contributeGroupsListFragmentInjector();

    /**
     * UserListFragment and TabbedUserListFragment are separate classes, so each needs its own
     * entry.
     */
    @ContributesAndroidInjector()
    abstract UserListFragment contributeUserListFragmentInjector();

    @ContributesAndroidInjector()
    abstract TabbedGroupListFragment contributeTabbedGroupListFragmentInjector();

    @ContributesAndroidInjector()
    abstract TabbedUserListFragment contributeTabbedUserListFragmentInjector();

    @ContributesAndroidInjector()
    abstract GroupOptionsFragment contributeGroupOptionsFragment();

    @ContributesAndroidInjector()
    abstract GroupNotificationSettingsFragment contributeGroupNotificationSettingsFragment();

    @ContributesAndroidInjector()
    abstract MessageRecipientsListFragment contributeMessageRecipientsListFragment();

    /**
     * Adding a method here adds a map key. Declaring the same fragment class twice in the graph
     * fails the build with a duplicate key.
     */
    @ContributesAndroidInjector()
    abstract DefaultEventReminderSettingsFragment contributeDefaultEventReminderSettingsFragment();

    @ContributesAndroidInjector()
    abstract EventReminderSettingsDialogFragment contributeEventReminderDialogFragment();

    @ContributesAndroidInjector()
    abstract DndSettingsFragment contributeDndSettingsFragmentInjector();

    @ContributesAndroidInjector()
    abstract SettingsLegalFragment contributeSettingsLegalFragment();

    /**
     * Each injected fragment gets a new subcomponent instance, so nothing built inside it is
     * shared between fragments; only parent bindings can be shared.
     */
    @ContributesAndroidInjector()
    abstract CommentsListFragment contributeCommentsListFragment();

    @ContributesAndroidInjector()
    abstract FilesListFragment contributeFilesListFragment();

    /**
     * Removing a method drops its fragment's entry. Injecting that fragment then fails at run time
     * because no factory is found for its class.
     */
    @ContributesAndroidInjector()
    abstract MessageOptionsFragment contributeMessageOptionsFragment();
}
