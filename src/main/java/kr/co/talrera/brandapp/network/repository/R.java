package kr.co.talrera.brandapp.network.repository;

public final class R {
}
