package kr.co.talrera.brandapp.common.storage;

public final class R {
}
