package com.ralrino.ui;

final class EmptyCallback2 implements ResultCallback{

    final PersonalInfoClickListener personalinfo;

    EmptyCallback2(PersonalInfoClickListener listener){
     personalinfo = listener;
    }

    @Override
    public void onResult(ApiResult paramApiResult) {
    }
}
