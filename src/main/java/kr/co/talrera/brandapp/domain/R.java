package kr.co.talrera.brandapp.domain;

public final class R {
}
