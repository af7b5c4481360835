/*
 * Turns each enum constant name into display text, e.g. FIVE_OF_ONE becomes "Five of one".
 */
package com.daldalor.fan_engine.utilities

private inline fun <reified T : Enum<T>> getValueNames(): List<String> {
    return enumValues<T>().map { enumValue -> enumValue.name.replace("_", " ").toLowerCase().capitalize() }
}
