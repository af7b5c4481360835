/*
 * Identifies a category by its id and name, with value-based equality and toString.
 */
package com.daldalor.fan_engine.api.models.order;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class Category {
    public String id;
    public String name;
}
