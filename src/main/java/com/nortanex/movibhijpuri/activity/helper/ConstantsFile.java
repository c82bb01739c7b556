/*
 * Holds public string constants, each a full request URL for one JSON file under the same storage
 * folder, with the folder separator encoded as %2F and alt and token query parameters appended.
 */
package com.nortanex.movibhijpuri.activity.helper;

public class ConstantsFile {

    /**
     * Every constant shares the same host, folder prefix and query string and differs only in the
     * file name, so a changed token or host must be edited in all of them.
     */
    public static final String bhojpurimoviall="https://media-storage.example/o/bhojpurimovi%2Fallbhojpurimovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Dinesh="https://media-storage.example/o/bhojpurimovi%2Fdineshlalmovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Khesari="https://media-storage.example/o/bhojpurimovi%2Fkeshrilalamovi'.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Ritesh="https://media-storage.example/o/bhojpurimovi%2Friteshpandeymovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Pawan="https://media-storage.example/o/bhojpurimovi%2Fpawansingmovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Ravi="https://media-storage.example/o/bhojpurimovi%2Fravikishanmovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Manoj="https://media-storage.example/o/bhojpurimovi%2Fmanjomovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Pradeep="https://media-storage.example/o/bhojpurimovi%2Fpardeeppandeymovi.json?alt=media&token=YOUR_ACCESS_TOKEN";

    public static final String Amrapali="https://media-storage.example/o/bhojpurimovi%2Faamarpalimovi.json?alt=media&token=YOUR_ACCESS_TOKEN";
}
