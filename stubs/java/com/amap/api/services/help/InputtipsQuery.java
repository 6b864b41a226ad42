// Stand-in for the AMap search SDK (the vendor's servers), written for this app: the typed text and
// an optional city.
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
