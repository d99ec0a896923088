/*
 * Wraps the permission check in a Single, so it runs on subscription and emits whether the
 * permission is granted.
 */
package com.vallelix.usecase

import android.content.Context

import com.vallelix.util.PermissionUtil

import io.reactivex.Single

class CheckPermissionsUseCase(
    private val context: Context,
) {
    fun execute(permission: String): Single<Boolean> =
        Single.fromCallable {
            PermissionUtil.isPermissionGranted(context, permission)
        }
}
