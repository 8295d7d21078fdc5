package com.mibenex.system;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The program's start: the Spring context that creates and joins the services of the three parts.
 */
@SpringBootApplication(scanBasePackages = "com.mibenex")
@MapperScan("com.mibenex.system.demo.impl.dao")
public class Application {
    public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }
}
