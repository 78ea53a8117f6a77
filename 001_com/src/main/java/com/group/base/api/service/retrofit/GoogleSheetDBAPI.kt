/*
 * Empty interface in the Retrofit service package; it declares no endpoints.
 */
package com.group.base.api.service.retrofit

interface GoogleSheetDBAPI {
}
