/*
 * Three tags carried in LockBgCollectMoreEvent's type field.
 */
package com.fenvevex.event;

public enum LockBgCollectType {
    DELETED /*已经被删除了*/, FIXED_ONE, DOWNLOAD
}
