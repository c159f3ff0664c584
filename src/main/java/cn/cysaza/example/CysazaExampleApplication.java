/*
 * Boots a Spring Boot service that registers with service discovery, scans MyBatis mappers and
 * components, and enables Feign clients plus local and distributed transactions. It supplies two
 * beans: a load-balanced RestTemplate and a MyBatis-Plus interceptor for MySQL pagination.
 */
package cn.cysaza.example;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.codingapi.txlcn.tc.config.EnableDistributedTransaction;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.client.loadbalancer.LoadBalanced;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.client.RestTemplate;

/**
 * The scan roots reach past this package to all of cn.cysaza, so shared beans such as MapperUtil
 * are registered, and every interface in a package named mapper is proxied as a mapper.
 */
@EnableDiscoveryClient
@MapperScan("cn.cysaza.**.mapper")
@EnableFeignClients
@EnableTransactionManagement
@EnableDistributedTransaction
@ComponentScan(basePackages = "cn.cysaza.**")
@SpringBootApplication
public class CysazaExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(CysazaExampleApplication.class, args);
    }

    @LoadBalanced
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    // 分页插件
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }
}
