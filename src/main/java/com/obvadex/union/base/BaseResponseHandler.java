/*
 * Keeps the text given to setAnswer. On fillResult it passes that text and the result, cast
 * unchecked to T, to the subclass's parseResponse, so setAnswer must come first.
 */
package com.obvadex.union.base;

public abstract class BaseResponseHandler<T extends BaseResult> implements ResponseHandler {
    private String answer;

    @Override
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void fillResult(BaseResult result) {
        parseResponse((T) result, answer);
    }

    protected abstract void parseResponse(T result, String msg);
}
