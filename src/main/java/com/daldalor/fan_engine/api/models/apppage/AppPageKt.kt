/*
 * Adds AppPage helpers that search element links, append elements in place and detect the "more"
 * page.
 */
@file:JvmName("AppPageKt")

package com.daldalor.fan_engine.api.models.apppage

fun AppPage.containsAppPage(pageUrl: String) : Boolean {
   appPageElements?.forEach { appPageElement ->
      if (appPageElement.url != null && appPageElement.url.contains(pageUrl)) {
         return true
      }
   }
   return false
}

fun AppPage.addElement(element: AppPageElement) {
    // When the list is null, the element is dropped.
    if (this.appPageElements != null) {
        (appPageElements as MutableList<AppPageElement>).add(element)
    }
}

fun AppPage.isMorePage() : Boolean {
    return pageName == "more"
}
