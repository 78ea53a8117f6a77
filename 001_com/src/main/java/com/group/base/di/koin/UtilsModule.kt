/*
 * Declares an empty class with no members or behaviour.
 */
package com.group.base.di.koin

class UtilsModule {
}
