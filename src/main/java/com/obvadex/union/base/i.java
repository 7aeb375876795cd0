package com.obvadex.union.base;

/** Handler of the union server's answer: takes the answer text, then fills a result from it. */
public interface i {
    void a(String answer);

    void a(a result);
}
