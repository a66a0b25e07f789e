package kr.co.talrera.brandapp.remote;

public final class R {
}
