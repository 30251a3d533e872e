// Stand-in for the device location SDK's address (com.baidu.location), written from the app's
// calls only. Fields stay null when no address is known.
package com.baidu.location;

public class Address {
    public String district;
    public String street;

    Address(String district, String street) {
        this.district = district;
        this.street = street;
    }
}
