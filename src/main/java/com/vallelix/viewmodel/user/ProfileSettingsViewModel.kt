/*
 * Keeps an editable copy of the active user for a profile settings screen, turns it into display
 * states on uiState and sends one-off ProfileEvent values on eventsState. The init block reads the
 * user once and stores a Gson JSON snapshot of it. Setters change activeUser in place, and
 * hasUserInfoChanged compares that user with a fresh copy rebuilt from the snapshot. updateUser
 * does nothing until init(networkEid) has been called. It checks required fields and email syntax,
 * removes blank entries and, on success, replaces both the user and the snapshot.
 */
package com.vallelix.viewmodel.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.vallelix.api.error.ApiError
import com.vallelix.model.User
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.ui.event.Event
import com.vallelix.ui.event.EventObserver
import com.vallelix.ui.state.UiState
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.UpdateUserUseCase
import com.vallelix.util.Logger
import com.vallelix.viewmodel.ViewModelUiEvents
import com.vallelix.viewmodel.ViewModelUiState
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import java.util.regex.Pattern
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The injected locale gives the fallback region for dial codes and the country name shown when the
 * user has none, while dates and country names in the address use Locale.getDefault().
 */
class ProfileSettingsViewModel(
    getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailPattern: Pattern,
    private val locale: Locale,
    private val gson: Gson
) : ViewModel(),
    ViewModelUiState<UiState>,
    ViewModelUiEvents<ProfileEvent> {

    /**
     * Stored as a string so that getInitialUserState returns a new object each time, never the
     * activeUser instance that the setters change.
     */
    private var _initialUserState: String? = null
    /**
     * Maps a lower-cased display country name to its ISO code; it is built on the first
     * getCodeForCountry call and then reused.
     */
    private var countryCodeMap: Map<String, String>? = null
    /**
     * Stays null until init(networkEid) runs, and while it is null updateUser returns at once.
     */
    private var networkEid: String? = null

    val uiState = MutableLiveData<UiState>()
    val eventsState = MutableLiveData<Event<ProfileEvent>>()

    /**
     * Holds the keys of inputs last reported blank; while it has any entry, updateUser only posts
     * their count.
     */
    private val invalidFieldsSet = mutableSetOf<Int>()
    private var activeUser: User? = null

    /**
     * The format in which User.birthday is stored and parsed, whereas dateOutputFormat only builds
     * the display text.
     */
    private val dateInputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val dateOutputFormat =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            .withLocale(java.util.Locale.getDefault())

    /**
     * With no active user an error event is posted and activeUser stays null, so every method
     * guarded by activeUser does nothing.
     */
    init {
        getUserUseCase.getActiveUser()?.let {
            activeUser = it
            setInitialUserState(it)
        } ?: kotlin.run {
            eventsState.value = Event(ProfileEvent.Error(Throwable("activeUser is null"), true))
        }
    }

    private fun setInitialUserState(user: User) {
        _initialUserState = gson.toJson(user)
    }

    private fun getInitialUserState(): User = gson.fromJson(_initialUserState, User::class.java)

    fun init(networkEid: String) {
        this.networkEid = networkEid
    }

    override fun observeUiState(owner: LifecycleOwner, observer: Observer<UiState>) {
        uiState.observe(owner, observer)
    }

    override fun observeEvents(owner: LifecycleOwner, observer: EventObserver<ProfileEvent>) {
        eventsState.observe(owner, observer)
    }

    fun loadProfileInfo() {
        activeUser?.let {
            uiState.value = getProfileInfoFromUser(it)
        }
    }

    /**
     * The trailing blank email and phone rows exist only in the posted ContactInfo lists, which
     * are copies, and activeUser is left unchanged.
     */
    fun loadProfileContact() {
        activeUser?.let {
            val contactInfo = getProfileContactFromUser(it)
            contactInfo.emailAddresses = addNextEmailAddress(contactInfo.emailAddresses)
            contactInfo.telephoneNumbers =
                addNextTelephoneNumber(contactInfo.telephoneNumbers, it.address?.country)
            uiState.value = contactInfo
        }
    }

    fun updateUser() {
        val user = activeUser ?: return
        val networkEid = networkEid ?: return

        // Blank required fields are reported before any email check runs.
        if (invalidFieldsSet.size > 0) {
            eventsState.value = Event(ProfileEvent.InvalidFieldsMessage(invalidFieldsSet.size))
            return
        }

        val validEmails = getValidEmails(user.emailAddresses)
        if (validEmails.size != user.emailAddresses?.size) {
            user.emailAddresses?.find { emailAddress -> emailAddress.value.isNotEmpty() && emailAddress !in validEmails }
                ?.let { invalidEmailAddress ->
                    eventsState.value =
                        Event(ProfileEvent.InvalidEmailMessage(invalidEmailAddress.value))
                    return
                }
        }

        // The cleaned lists replace those on the same user object that is then sent to the
        // repository.
        user.emailAddresses = validEmails
        user.telephoneNumbers = getNonEmptyPhones(user.telephoneNumbers)

        uiState.value = ProfileSettingsUiState.Loading(true)
        updateUserUseCase.updateUser(
            networkEid,
            user,
            object : UserRepository.UserListener {
                // The returned user becomes both the edited copy and the new baseline, so
                // hasUserInfoChanged returns false right after a save.
                override fun onSuccess(user: User) {
                    activeUser = user
                    setInitialUserState(user)
                    eventsState.value = Event(ProfileEvent.NoConnectionMessage(false))
                    uiState.value = ProfileSettingsUiState.Loading(false)
                    uiState.value = ProfileSettingsUiState.Updated
                }
            },
            object : UserRepository.ErrorListener {
                override fun onFailure(throwable: Throwable) {
                    // A missing connection shows the offline message so that onRetryClicked can
                    // resend; other errors hide that message and then post the error.
                    if (throwable is ApiError && throwable.code == ApiError.Code.NO_CONNECTION) {
                        eventsState.value = Event(ProfileEvent.NoConnectionMessage(true))
                    } else {
                        eventsState.value = Event(ProfileEvent.NoConnectionMessage(false))
                        eventsState.value = Event(ProfileEvent.Error(throwable))
                    }
                }
            }
        )
    }

    /**
     * Resends the current activeUser and repeats every validation step.
     */
    fun onRetryClicked() {
        updateUser()
    }

    fun setUserJobTitle(jobTitle: String?) {
        activeUser?.let {
            it.jobTitle = jobTitle
        }
    }

    fun setUserName(firstName: String?, familyName: String?) {
        activeUser?.let {
            it.name = User.Name(firstName, familyName)
        }
    }

    /**
     * Month runs from 1 to 12, and LocalDate.of throws DateTimeException for an impossible date.
     * The reload shows the newly formatted birthday.
     */
    fun setUserBirthday(year: Int, month: Int, day: Int) {
        activeUser?.let {
            it.birthday = LocalDate.of(year, month, day).format(dateInputFormat)
            loadProfileInfo()
        }
    }

    fun setUserLanguages(languages: Array<String>) {
        activeUser?.let {
            it.languages = languages
            loadProfileInfo()
        }
    }

    /**
     * A stored birthday opens the picker on that date, and a null or empty one opens it with no
     * date.
     */
    fun onBirthdayClicked() {
        activeUser?.let {
            it.birthday?.takeIf { b -> b.isNotEmpty() }?.let { birthday ->
                eventsState.value =
                    Event(ProfileEvent.BirthdayPicker(LocalDate.parse(birthday, dateInputFormat)))
            } ?: run {
                eventsState.value = Event(ProfileEvent.BirthdayPicker())
            }
        }
    }

    fun onLanguagesClicked() {
        activeUser?.let {
            eventsState.value = Event(ProfileEvent.LanguagePicker(it.languages))
        }
    }

    fun onCountryClicked() {
        activeUser?.let {
            eventsState.value = Event(ProfileEvent.CountryPicker(it.address?.country))
        }
    }

    /**
     * Removes the entry by equality, and the reload adds a blank row again if one is needed.
     */
    fun onPhoneClearedClicked(clearedPhone: User.TelephoneNumber) {
        activeUser?.let { user ->
            user.telephoneNumbers?.remove(clearedPhone)
            loadProfileContact()
        }
    }

    fun setUserPhones(telephoneNumbers: ArrayList<User.TelephoneNumber>) {
        activeUser?.telephoneNumbers = telephoneNumbers
    }

    fun onEmailCleared(emailAddress: User.EmailAddress) {
        activeUser?.let { user ->
            user.emailAddresses?.remove(emailAddress)
            loadProfileContact()
        }
    }

    fun setUserEmails(emailAddresses: ArrayList<User.EmailAddress>) {
        activeUser?.emailAddresses = emailAddresses
    }

    /**
     * A null country is ignored. A user with no address gets a new one with an empty city, postal
     * code and line list, and the last stored phone's iddCode is changed after the contact reload.
     */
    fun setUserCountry(country: String?) {
        activeUser?.let {
            country?.let { countryCode ->
                it.address?.let { address ->
                    address.country = countryCode
                } ?: setUserAddress(
                    it,
                    User.Address("", countryCode, ArrayList(), "")
                )
                loadProfileContact()
                updatePhonePlaceholderWithCountry(it, countryCode)
            }
        }
    }

    /**
     * The first field becomes the first line, followed by each line of optionalAddress. Country
     * arrives as a display name and is turned into a code.
     */
    fun setUserAddress(
        address: String,
        optionalAddress: String,
        postalCode: String,
        city: String,
        country: String
    ) {
        activeUser?.let {
            val lines = mutableListOf<String>().apply {
                add(address)
                addAll(optionalAddressAsList(optionalAddress))
            }

            val countryCodeByCountryName: String? = getCodeForCountry(country)

            setUserAddress(
                it,
                User.Address(
                    city,
                    countryCodeByCountryName,
                    lines,
                    postalCode
                )
            )
        }
    }

    private fun setUserAddress(user: User, address: User.Address) {
        user.address = address
    }

    /**
     * Splits on newlines and drops trailing empty pieces: "Apt 4\nFloor 2\n" gives ["Apt 4",
     * "Floor 2"], and "" gives an empty list.
     */
    private fun optionalAddressAsList(optionalAddressString: String): List<String> =
        optionalAddressString.split("\n".toRegex()).dropLastWhile { it.isEmpty() }

    /**
     * The name match ignores case but only hits names in the default locale as it was when the map
     * was built. When there is no hit, the current address code is kept, or "" if there is no
     * address.
     */
    private fun getCodeForCountry(country: String): String? {
        val user = activeUser ?: return null

        if (countryCodeMap == null) {
            createCountryCodeMap()
        }

        var code: String? = user.address.let { address -> if (address != null) address.country else "" }

        countryCodeMap?.let {
            val countryName = country.toLowerCase()

            if (it.containsKey(countryName)) {
                code = it[countryName]
            }
        }

        return code
    }

    /**
     * When two ISO codes share a display name, the later code replaces the earlier one.
     */
    private fun createCountryCodeMap() {
        countryCodeMap = mutableMapOf<String, String>().apply {
            Locale.getISOCountries().forEach {
                val locale = Locale("", it)
                val name = locale.displayCountry
                put(name.toLowerCase(), it)
            }
        }
    }

    /**
     * Only the last stored phone is updated, and an empty phone list is left as it is.
     */
    private fun updatePhonePlaceholderWithCountry(user: User, country: String) {
        val phoneCode = phoneNumberUtil.getCountryCodeForRegion(country)

        user.telephoneNumbers?.let {
            if (it.isNotEmpty()) {
                it[it.size - 1].iddCode = phoneCode.toString()
            }
        }
    }

    /**
     * A value that is empty or only whitespace counts as invalid, and each call posts the field's
     * new error state.
     */
    fun onCheckInputHasValidValue(inputKey: Int, inputValue: String) {
        val isValid = inputValue.isNotBlank()

        if (!isValid) {
            invalidFieldsSet.add(inputKey)
        } else {
            invalidFieldsSet.remove(inputKey)
        }

        uiState.value = ProfileSettingsUiState.InputErrorStateChanged(inputKey, isValid)
    }

    /**
     * An empty birthday gives null, and a stored value that is not in yyyy-MM-dd form makes parse
     * throw.
     */
    private fun getBirthday(user: User): String? =
        user.birthday?.let {
            if (it.isNotEmpty()) {
                LocalDate.parse(it, dateInputFormat).format(dateOutputFormat).toString()
            } else
                null
        }

    /**
     * Each entry is used as a language code, so ["en", "fr"] gives "English, French" under an
     * English default locale, and an empty array gives "".
     */
    private fun getLanguages(user: User): String? =
        user.languages?.let { languages ->
            buildString {
                for (i in languages.indices) {
                    if (i > 0) append(", ")
                    val locale = Locale(languages[i])
                    append(locale.displayLanguage)
                }
            }
        }

    /**
     * The lists are passed as they are, so ContactInfo refers to the user's own lists.
     */
    private fun getProfileContactFromUser(user: User): ProfileSettingsUiState.ContactInfo =
        ProfileSettingsUiState.ContactInfo(
            address = getAddressInfo(user),
            telephoneNumbers = user.telephoneNumbers,
            emailAddresses = user.emailAddresses
        )

    /**
     * firstName falls back to "" while familyName may stay null, so a null first name and an empty
     * one compare as equal.
     */
    private fun getProfileInfoFromUser(user: User): ProfileSettingsUiState.ProfileInfo =
        ProfileSettingsUiState.ProfileInfo(
            firstName = user.name?.firstName ?: "",
            familyName = user.name?.familyName,
            jobTitle = user.jobTitle,
            birthday = getBirthday(user),
            languages = getLanguages(user)
        )

    /**
     * Checks run from cheapest to costliest: display-level profile info, address info, list sizes,
     * and then the Gson JSON of each list. The JSON step catches edited fields and changed order
     * inside entries of the same count.
     */
    fun hasUserInfoChanged(): Boolean {
        val user = activeUser ?: return false
        val initialUser = getInitialUserState()

        val profileInfo = getProfileInfoFromUser(user)
        val initialProfileInfo = getProfileInfoFromUser(initialUser)
        if (profileInfo != initialProfileInfo) return true

        val contactInfo = getProfileContactFromUser(user)
        val initialContactInfo = getProfileContactFromUser(initialUser)

        val address = contactInfo.address
        val initialAddress = initialContactInfo.address
        if (address != initialAddress) return true
        if (contactInfo.telephoneNumbers?.size != initialContactInfo.telephoneNumbers?.size) return true
        if (contactInfo.emailAddresses?.size != initialContactInfo.emailAddresses?.size) return true

        if (gson.toJson(contactInfo.telephoneNumbers) != gson.toJson(initialContactInfo.telephoneNumbers)) {
            return true
        }

        if (gson.toJson(contactInfo.emailAddresses) != gson.toJson(initialContactInfo.emailAddresses)) {
            return true
        }

        return false
    }

    /**
     * Works on a copy and adds a blank HOME entry when the list is empty or its last value is
     * filled. sortBy is stable and false sorts first, so primary addresses move to the front and
     * keep their relative order.
     */
    private fun addNextEmailAddress(emails: List<User.EmailAddress>?): List<User.EmailAddress> {
        val items = mutableListOf<User.EmailAddress>().apply {
            emails?.let { addAll(it) }
        }

        if (items.isEmpty() || items.last().value.isNotEmpty()) {
            items.add(
                User.EmailAddress(
                    User.ContactLabel.HOME,
                    ""
                )
            )
        }

        return items.apply {
            sortBy { !it.isPrimary }
        }
    }

    /**
     * The placeholder holds the dial code as text, so region "DE" gives "49". An empty or null
     * user country falls back to the injected locale's country.
     */
    private fun addNextTelephoneNumber(
        telephoneNumbers: List<User.TelephoneNumber>?,
        country: String?
    ): List<User.TelephoneNumber> {
        val items = mutableListOf<User.TelephoneNumber>().apply {
            telephoneNumbers?.let { addAll(it) }
        }

        if (items.isEmpty() || items.last().value.isNotEmpty()) {
            val phoneCode =
                phoneNumberUtil.getCountryCodeForRegion(country?.takeIf { it.isNotEmpty() }
                    ?: locale.country)
            items.add(
                User.TelephoneNumber(
                    User.ContactLabel.HOME,
                    phoneCode.toString()
                )
            )
        }

        return items
    }

    /**
     * For the lines ["Main St 1", "Apt 2", "Floor 3"] the address is "Main St 1" and the optional
     * address is "Apt 2\nFloor 3". If the code is missing, the injected locale's country name is
     * shown instead.
     */
    private fun getAddressInfo(user: User): ProfileSettingsUiState.ContactInfo.AddressInfo {
        val postalCode: String? = user.address?.postalCode
        val city: String? = user.address?.city
        val lines: MutableList<String>? = user.address?.lines
        val streetLine1: String? = if (lines != null && lines.isNotEmpty()) lines[0] else null
        val sb = StringBuilder()
        if (lines != null && lines.size > 1) {
            for (line in lines.subList(1, lines.size)) {
                sb.append(line).append("\n")
            }
        }
        val streetLine2: String? = if (sb.isNotEmpty()) sb.toString().trim() else null
        val code = user.address?.country
        val country =
            if (code.isNullOrEmpty()) {
                locale.displayCountry
            } else {
                Locale("", code).getDisplayCountry(Locale.getDefault()).also {
                    if (it.isEmpty()) Logger.reportWarning("CONTACT_INFO", "Displaying empty country for code $code")
                }
            }

        return ProfileSettingsUiState.ContactInfo.AddressInfo(
            postalCode = postalCode,
            city = city,
            address = streetLine1,
            optionalAddress = streetLine2,
            country = country
        )
    }

    /**
     * Keeps only non-empty values that fully match emailPattern, in their original order.
     */
    private fun getValidEmails(validEmails: List<User.EmailAddress>?): List<User.EmailAddress> =
        mutableListOf<User.EmailAddress>().apply {
            validEmails?.forEach {
                if (it.value.isNotEmpty() && emailPattern.matcher(it.value).matches()) add(it)
            }
        }

    /**
     * Only entries whose value is not empty are kept, in their original order.
     */
    private fun getNonEmptyPhones(phoneNumbers: List<User.TelephoneNumber>?): List<User.TelephoneNumber> =
        mutableListOf<User.TelephoneNumber>().apply {
            phoneNumbers?.forEach {
                if (it.value.isNotEmpty()) add(it)
            }
        }
}
