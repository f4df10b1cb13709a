package com.dallanex.mcharge;

/**
 * ProxyAwareHttpClient的连接记录设置；没有设置时不记录
 */
class ConnectionHolder {
}
