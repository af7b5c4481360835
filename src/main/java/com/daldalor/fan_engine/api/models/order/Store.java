/*
 * Describes one store as mapped from JSON: whether it is open, its type, payment and delivery
 * options, alcohol rules and its product list. Lombok generates toString, equals and hashCode over
 * every field.
 */
package com.daldalor.fan_engine.api.models.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Store {
	public String id;
	public String locationId;
	public boolean open;
	public String name;
	public StoreType storeType;
	public boolean alcoholServed;
	public boolean allowsCoins;
	public boolean allowsCc;
	public boolean inSeatDelivery;
	public DeliveryType delivery;
	public String paymentProcessor;
	public String seatingChartUrl;
	
	// Alcoholic Beverage
	public int alcoholCartLimit;
	public int alcoholMinimumAge;
	public String expressPickupFulfillment;
	public String alcoholPolicyHeader;
	public String alcoholPolicyBody;
	public String alcoholPolicyAcknowledgement;
	public String rewardsFulfillment;
	public String phoneNumber;
	
	public List<Product> products;

	/**
	 * The wire value "Expedite+Runner" maps to EXPEDITE and "Runner" to RUNNER.
	 */
	public enum DeliveryType {
		@SerializedName("Expedite+Runner")
		EXPEDITE,
		@SerializedName("Runner")
		RUNNER
	}
}
