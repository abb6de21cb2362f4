// Stand-in for the legacy Google Mobile Ads CustomEventServerParameters (obfuscated
// com.google.a.a.b.j): label, custom event class name, server parameter.
package com.google.a.a.b;

public final class j extends com.google.a.a.h {
    public String a;
    public String b;
    public String c;
}
