/*
 * Reads the push channel id from the shared Urban Airship instance, lazily at subscription.
 */
package com.vallelix.usecase

import com.urbanairship.UAirship
import io.reactivex.Single

class GetDeviceIdUseCase {
    fun execute(): Single<String> =
        Single.fromCallable { UAirship.shared().pushManager.channelId }

}
