/*
 * Declares a Feign client bound to the cysaza-flowable-server service, which exposes
 * FlowableInterface's methods as remote calls.
 */
package cn.cysaza.example.feign.client;

import cn.cysaza.flowable.feign.api.FlowableInterface;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient("cysaza-flowable-server")
public interface FlowableFeignClient extends FlowableInterface {
}
