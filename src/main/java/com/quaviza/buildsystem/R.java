package com.quaviza.buildsystem;

public final class R {
}
