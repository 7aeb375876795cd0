package com.obvadex.union.base;

public abstract class e<T extends a> implements i {
    private String answer;

    @Override
    public void a(String answer) {
        this.answer = answer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(a result) {
        a((T) result, answer);
    }

    protected abstract void a(T result, String msg);
}
