package com.lanravo.ads;

public final class R {
}
