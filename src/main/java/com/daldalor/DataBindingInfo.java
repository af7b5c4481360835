/*
 * Empty public class whose only member is a public no-argument constructor.
 */
package com.daldalor;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
