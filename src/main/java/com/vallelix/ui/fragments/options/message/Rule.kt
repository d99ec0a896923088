/*
 * Decides whether an option applies to a message through a small builder DSL. buildRule runs the
 * block, and build then evaluates everything once into a fixed Rule.
 */
package com.vallelix.ui.fragments.options.message

import com.vallelix.model.domain.MessageModel

/**
 * Whether an option applies to a message, as decided by a rule built with [buildRule].
 */
class Rule(val isAllowed: Boolean)

/**
 * Builds a rule for this message from up to three conditions, all of which must hold:
 * byType { +MessageModel.Type.UPDATE } lists the message types the option exists for,
 * byPermission { +"delete" } the permissions the message must grant the user, and custom { ... }
 * any further state check. A condition that is not given, or a list left empty, does not restrict.
 */
fun MessageModel.buildRule(block: RuleBuilder.() -> Unit): Rule = RuleBuilder(this).apply(block).build()

class RuleBuilder(private val model: MessageModel) {
    private val types = mutableSetOf<MessageModel.Type>()
    private val permissions = mutableSetOf<String>()
    /**
     * Defaults to true. custom replaces it, so only the last custom block counts, while repeated
     * byType and byPermission calls add up.
     */
    private var check: () -> Boolean = { true }

    fun byType(block: TypeScope.() -> Unit) {
        TypeScope().block()
    }

    fun byPermission(block: PermissionScope.() -> Unit) {
        PermissionScope().block()
    }

    fun custom(check: () -> Boolean) {
        this.check = check
    }

    fun build(): Rule = Rule(
        (types.isEmpty() || model.type in types) &&
            permissions.all { model.permissions.contains(it) } &&
            check()
    )

    inner class TypeScope {
        operator fun MessageModel.Type.unaryPlus() {
            types.add(this)
        }
    }

    inner class PermissionScope {
        operator fun String.unaryPlus() {
            permissions.add(this)
        }
    }
}
