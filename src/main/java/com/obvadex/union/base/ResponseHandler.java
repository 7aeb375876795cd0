package com.obvadex.union.base;

/** Handler of the union server's answer: takes the answer text, then fills a result from it. */
public interface ResponseHandler {
    void setAnswer(String answer);

    void fillResult(BaseResult result);
}
