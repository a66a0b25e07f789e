package kr.co.talrera.brandapp.models;

public final class R {

    private R(){
        //Prevent class instantiation
    }
}
