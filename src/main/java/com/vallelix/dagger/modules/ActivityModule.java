/*
 * Lists the activities that get member injection through dagger.android, one abstract method per
 * activity type. Dagger reads each annotated method and makes a subcomponent for the returned
 * type, then binds that subcomponent's factory into a map keyed by the activity's class. When an
 * activity asks to be injected, the dispatching injector looks up its class in that map. It
 * creates the subcomponent with the activity instance and fills the activity's injected fields.
 */
package com.vallelix.dagger.modules;

import com.vallelix.ui.activities.ChatSettingsActivity;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.EditHistoryActivity;
import com.vallelix.ui.activities.EventDetailActivity;
import com.vallelix.ui.activities.ExternalWebAppActivity;
import com.vallelix.ui.activities.ForgotPasswordActivity;
import com.vallelix.ui.activities.GroupActivity;
import com.vallelix.ui.activities.InboxActivity;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.NewsDetailActivity;
import com.vallelix.ui.activities.OrganizationActivity;
import com.vallelix.ui.activities.ProfileWithTabsActivity;
import com.vallelix.ui.activities.ReactNativeBaseActivity;
import com.vallelix.ui.activities.SamlLoginActivity;
import com.vallelix.ui.activities.SamlWebViewActivity;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.ui.activities.SelectUsersActivity;
import com.vallelix.ui.activities.UpdateDetailActivity;
import com.vallelix.ui.activities.VideoActivity;
import com.vallelix.ui.activities.WebAppActivity;
import com.vallelix.ui.activities.compose.ComposeNewsActivity;
import com.vallelix.ui.activities.compose.ComposePollActivity;
import com.vallelix.ui.activities.featureannouncements.FeatureAnnouncementsActivity;
import com.vallelix.ui.activities.legaldocuments.LegalNoticeActivity;
import com.vallelix.ui.activities.legaldocuments.PrivacyStatementActivity;
import com.vallelix.ui.activities.legaldocuments.TermsOfUseAcceptanceActivity;
import com.vallelix.ui.activities.password.SetPasswordActivity;
import com.vallelix.ui.activities.polls.PollDetailActivity;
import com.vallelix.ui.activities.profile.user.UserActivity;
import com.vallelix.ui.activities.settings.LanguageSelectionActivity;
import com.vallelix.ui.activities.settings.PhoneIddSelectionActivity;
import com.vallelix.ui.activities.settings.notification.NotificationSettingsActivity;
import com.vallelix.ui.activities.settings.privacy.PrivacySettingsActivity;
import com.vallelix.ui.activities.settings.user.ProfileSettingsActivity;
import com.vallelix.ui.activities.users.SearchActivity;
import com.vallelix.ui.activities.users.UserListActivity;
import com.vallelix.ui.view.ComposeMessageActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract because it only carries declarations: nothing instantiates it or calls its methods.
 * Listing the same activity type twice would put two map entries under one class key, which Dagger
 * rejects when it builds the graph.
 */
@Module
public abstract class ActivityModule {

    /**
     * The return type alone picks the activity; the method takes no parameters. Empty parentheses
     * leave the annotation's modules list empty, so this activity's subcomponent sees only the
     * parent component's bindings and the activity instance.
     */
    @ContributesAndroidInjector()
    abstract LauncherActivity contributeLauncherActivityInjector();

    @ContributesAndroidInjector()
    abstract SamlWebViewActivity contributeSamlWebViewActivityInjector();

    @ContributesAndroidInjector()
    abstract SamlLoginActivity contributeSamlLoginActivityInjector();

    @ContributesAndroidInjector()
    abstract LoginActivity contributeLoginActivityInjector();

    @ContributesAndroidInjector()
    abstract ForgotPasswordActivity contributeForgotPasswordActivityInjector();

    @ContributesAndroidInjector()
    abstract SetPasswordActivity contributeSetPasswordActivityInjector();

    @ContributesAndroidInjector()
    abstract TermsOfUseAcceptanceActivity contributeTermsOfUseAcceptanceActivityInjector();

    /**
     * An activity type absent from this list throws when it requests injection, because the map
     * lookup finds no factory for its class.
     */
    @ContributesAndroidInjector()
    abstract MainActivity contributeMainActivityInjector();

    @ContributesAndroidInjector()
    abstract WebAppActivity contributeWebAppActivityInjector();

    @ContributesAndroidInjector()
    abstract SelectNetworkActivity contributeSelectNetworkActivityInjector();

    @ContributesAndroidInjector()
    abstract ComposeNewsActivity contributeComposeNewsActivityInjector();

    @ContributesAndroidInjector()
    abstract ComposePollActivity contributeComposePollActivityInjector();

    @ContributesAndroidInjector()
    abstract GroupActivity contributeGroupActivityInjector();

    @ContributesAndroidInjector()
    abstract ProfileWithTabsActivity contributeProfileWithTabsActivityInjector();

    @ContributesAndroidInjector()
    abstract SearchActivity contributeSearchActivityInjector();

    /**
     * Written without parentheses, the annotation means the same as the empty-parentheses form
     * above: a subcomponent with no extra modules.
     */
    @ContributesAndroidInjector
    abstract UserListActivity contributeUserListActivityInjector();

    @ContributesAndroidInjector
    abstract VideoActivity contributeVideoActivityInjector();

    @ContributesAndroidInjector
    abstract OrganizationActivity contributeOrganizationActivityInjector();

    @ContributesAndroidInjector
    abstract InboxActivity contributeInboxActivityInjector();

    @ContributesAndroidInjector
    abstract ConversationActivity contributeConversationActivityInjector();

    /**
     * Method names need not end in Injector; the name only labels the module that pairs with this
     * declaration, such as ActivityModule_ContributeEventDetailActivity in this package.
     */
    @ContributesAndroidInjector
    abstract EventDetailActivity contributeEventDetailActivity();

    @ContributesAndroidInjector
    abstract NewsDetailActivity contributeNewsDetailActivity();

    @ContributesAndroidInjector
    abstract EditHistoryActivity contributeEditHistoryActivity();

    /**
     * The module paired with this method, ActivityModule_ConributePollDetailActivity, takes its
     * name from the method name, so renaming one renames the other.
     */
    @ContributesAndroidInjector
    abstract PollDetailActivity conributePollDetailActivity();

    @ContributesAndroidInjector
    abstract UpdateDetailActivity contributeUpdateDetailActivity();

    @ContributesAndroidInjector
    abstract NotificationSettingsActivity contributeNotificationsActivityInjector();

    @ContributesAndroidInjector
    abstract LegalNoticeActivity contributeLegalNoticeActivityInjector();

    @ContributesAndroidInjector
    abstract PrivacyStatementActivity contributePrivacyStatementActivityInjector();

    @ContributesAndroidInjector
    abstract ProfileSettingsActivity contributeUserSettingsActivityInjector();

    @ContributesAndroidInjector
    abstract LanguageSelectionActivity contributeLanguageSelectionActivityInjector();

    @ContributesAndroidInjector
    abstract PhoneIddSelectionActivity contributePhoneIddSelectionActivityInjector();

    @ContributesAndroidInjector
    abstract ComposeMessageActivity contributeComposeMessageActivity();

    @ContributesAndroidInjector
    abstract FeatureAnnouncementsActivity contributeFafActivity();

    @ContributesAndroidInjector
    abstract ChatSettingsActivity contributeChatSettingsActivity();

    /**
     * Lookup uses the exact runtime class of the instance being injected, so an activity that
     * extends this one needs its own entry.
     */
    @ContributesAndroidInjector
    abstract ReactNativeBaseActivity contributeReactNativeBaseActivity();

    @ContributesAndroidInjector
    abstract ExternalWebAppActivity contributeExternalWebAppActivityActivityInjector();

    @ContributesAndroidInjector
    abstract PrivacySettingsActivity conributePrivacySettingsActivity();

    @ContributesAndroidInjector
    abstract SelectUsersActivity contributeSelectUsersActivity();

    @ContributesAndroidInjector()
    abstract UserActivity contributeUserActivityInjector();

}
