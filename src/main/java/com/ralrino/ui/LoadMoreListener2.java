package com.ralrino.ui;

public interface LoadMoreListener2
{
    public abstract void onLoadMore();
}
