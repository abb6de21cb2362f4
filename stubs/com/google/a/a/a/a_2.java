// Stand-in for the Google Mobile Ads mediation adapter (obfuscated com.google.a.a.a.a_2), type only.
package com.google.a.a.a;

public class a_2 {
}
