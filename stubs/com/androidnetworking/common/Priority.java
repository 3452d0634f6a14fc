// Stand-in for com.androidnetworking.common.Priority (Fast Android Networking, served by no registry here).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
