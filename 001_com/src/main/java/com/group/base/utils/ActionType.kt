/*
 * Maps add, update and delete actions to distinct integer type codes.
 */
package com.group.base.utils

enum class ActionType(val type: Int) {
    TYPE_ADD(4000001),
    TYPE_UPDATE(4000002),
    TYPE_DEL(4000003)
}
