// Stand-in for the Play billing helper (billing service, not rebuilt): a completed purchase.
package com.example.android.trivialdrivesample.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
