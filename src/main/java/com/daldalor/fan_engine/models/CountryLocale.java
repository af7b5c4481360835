/*
 * Country name, code and ISO code, with Lombok-generated getters, setters and toString.
 */
package com.daldalor.fan_engine.models;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CountryLocale {

    public String countryName;
    public String countryCode;
    public String countryISO;

}
