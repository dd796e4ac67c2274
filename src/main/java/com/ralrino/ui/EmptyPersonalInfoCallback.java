/*
 * Result callback passed along with a personal-message report query; it keeps the listener that
 * created it but ignores every result.
 */
package com.ralrino.ui;

final class EmptyPersonalInfoCallback implements ResultCallback{

    final PersonalInfoClickListener personalinfo;

    EmptyPersonalInfoCallback(PersonalInfoClickListener listener){
     personalinfo = listener;
    }

    @Override
    public void onResult(ApiResult paramApiResult) {
    }
}
