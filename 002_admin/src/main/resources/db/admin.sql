CREATE TABLE IF NOT EXISTS sys_Attachment (
    AttachmentId VARCHAR(50) NOT NULL,
    Creator VARCHAR(100),
    LastModifier VARCHAR(100),
    CreatedTime DATETIME,
    LastModTime DATETIME,
    Title VARCHAR(500),
    FileName VARCHAR(500),
    MimeType VARCHAR(200),
    FileSize DECIMAL(20,2),
    Remark VARCHAR(1000),
    Downloads INT,
    OwnerShip VARCHAR(100),
    AttachmentType VARCHAR(100),
    IsActive TINYINT(1),
    ExtStr2 VARCHAR(500),
    ExtStr3 VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (AttachmentId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_AttachmentInEntity (
    AttachmentId VARCHAR(50) NOT NULL,
    EntityId VARCHAR(50) NOT NULL,
    EntityType VARCHAR(100),
    Creator VARCHAR(100),
    CreatedTime DATETIME,
    ExtStr1 VARCHAR(500),
    ExtStr2 VARCHAR(500),
    ExtStr3 VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (AttachmentId, EntityId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_Hyperlink (
    HyperlinkID VARCHAR(50) NOT NULL,
    HyperlinkType INT,
    HyperlinkTitle VARCHAR(500),
    Content TEXT,
    HyperlinkUrl VARCHAR(1000),
    HyperlinkPhotoPath VARCHAR(500),
    OrderNo DOUBLE,
    FunctionID VARCHAR(50),
    Target VARCHAR(50),
    CreatedTime DATETIME,
    Creator VARCHAR(100),
    LinkCode VARCHAR(100),
    TenantId VARCHAR(50),
    PRIMARY KEY (HyperlinkID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_LogOperate (
    LogID BIGINT NOT NULL AUTO_INCREMENT,
    RoleName VARCHAR(200),
    UserName VARCHAR(100),
    TrueName VARCHAR(100),
    IP VARCHAR(50),
    Title VARCHAR(500),
    Content TEXT,
    IsClock VARCHAR(50),
    UpdateTime DATETIME,
    ModuleName VARCHAR(200),
    CreatedTime DATETIME,
    Type VARCHAR(50),
    Ext_Str1 VARCHAR(500),
    Ext_Str2 TEXT,
    Ext_Str3 VARCHAR(1000),
    TenantId VARCHAR(50),
    PRIMARY KEY (LogID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_login_lock (
    Id VARCHAR(50) NOT NULL,
    Account VARCHAR(100),
    Status INT,
    LockTime DATETIME,
    DeadlineTime DATETIME,
    Reasons VARCHAR(1000),
    Unlocker VARCHAR(100),
    UnlockReasons VARCHAR(1000),
    Remarks VARCHAR(1000),
    TenantId VARCHAR(50),
    RealName VARCHAR(100),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- LoginLogService.createLogByYear renames it (sys_loginlog) and copies its structure back
CREATE TABLE IF NOT EXISTS sys_LoginLog (
    Id VARCHAR(50) NOT NULL,
    UserName VARCHAR(100),
    Status TINYINT(1),
    Exception TEXT,
    LoginTime DATETIME,
    LogoutTime DATETIME,
    CreatedTime DATETIME,
    LoginType VARCHAR(50),
    LoginIP VARCHAR(50),
    RealName VARCHAR(100),
    SerialNumber VARCHAR(100),
    LoginDate VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_Organization (
    OrgId VARCHAR(50) NOT NULL,
    OrgName VARCHAR(200),
    ParentOrgId VARCHAR(50),
    OrgFullName VARCHAR(1000),
    OrgLevel VARCHAR(50),
    OrgOrderNo INT,
    IsTmpOrg TINYINT(1),
    Type VARCHAR(50),
    CreatedTime DATETIME,
    LastModTime DATETIME,
    Creator VARCHAR(100),
    LastModifier VARCHAR(100),
    OleOrgId VARCHAR(50),
    CompanyCode VARCHAR(100),
    OrgFullCode VARCHAR(1000),
    Id VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (OrgId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_postjob (
    Id VARCHAR(50) NOT NULL,
    JobCode VARCHAR(100),
    JobLevel VARCHAR(50),
    JobDescription VARCHAR(1000),
    JobName VARCHAR(200),
    TenantId VARCHAR(50),
    CreatedTime DATETIME,
    ParentCode VARCHAR(100),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_Resource (
    ResourceId VARCHAR(50) NOT NULL,
    Id VARCHAR(50),
    Type VARCHAR(50),
    InfoType VARCHAR(50),
    MultiInfo INT,
    IsTenantMust INT,
    BusinessCode VARCHAR(100),
    TenantId VARCHAR(50),
    ParentId VARCHAR(50),
    Name VARCHAR(200),
    Alias VARCHAR(200),
    OrderNum INT,
    FunctionUrl VARCHAR(1000),
    Target VARCHAR(50),
    Remarks VARCHAR(1000),
    MenuImg VARCHAR(200),
    SelectAction VARCHAR(500),
    Enabled TINYINT(1),
    Visible TINYINT(1),
    CreatedTime DATETIME,
    Creator VARCHAR(100),
    Controller VARCHAR(200),
    StopN VARCHAR(50),
    Ext_Str3 VARCHAR(500),
    Ext_Str4 VARCHAR(500),
    Ext_Str5 VARCHAR(500),
    OleResourceId VARCHAR(50),
    PRIMARY KEY (ResourceId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_RoleInEntity (
    RoleId VARCHAR(50) NOT NULL,
    EntityId VARCHAR(50) NOT NULL,
    EntityType VARCHAR(100) NOT NULL,
    CreatedTime DATETIME,
    Creator VARCHAR(100),
    ExStr2 VARCHAR(500),
    ExStr3 VARCHAR(500),
    TenantId VARCHAR(50),
    PRIMARY KEY (RoleId, EntityType, EntityId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_RoleInResource (
    ID VARCHAR(50) NOT NULL,
    RoleId VARCHAR(50),
    ResourceId VARCHAR(50),
    RresType VARCHAR(50),
    Creator VARCHAR(100),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_Roless (
    RoleId VARCHAR(50) NOT NULL,
    Id VARCHAR(50),
    ParentId VARCHAR(50),
    RoleType VARCHAR(50),
    RoleName VARCHAR(200),
    Remarks VARCHAR(1000),
    CreatedTime DATETIME,
    LastModTime DATETIME,
    Creator VARCHAR(100),
    LastModifier VARCHAR(100),
    SortOrder INT,
    RoleCode VARCHAR(100),
    UpdateTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (RoleId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_UserInOrg (
    Id VARCHAR(50) NOT NULL,
    OrgId VARCHAR(50),
    UserId VARCHAR(50),
    IsMaster INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_UserInRole (
    Id VARCHAR(50) NOT NULL,
    RoleId VARCHAR(50),
    UserId VARCHAR(50),
    Creator VARCHAR(100),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_Users (
    UserId VARCHAR(50) NOT NULL,
    UserName VARCHAR(100),
    Password VARCHAR(200),
    Email VARCHAR(200),
    Mobile VARCHAR(50),
    EmployeeId VARCHAR(50),
    RealName VARCHAR(100),
    UserType VARCHAR(50),
    OrderNo INT,
    Status INT,
    Birthday VARCHAR(50),
    Sex VARCHAR(10),
    ImNo VARCHAR(100),
    Photo VARCHAR(1000),
    Address VARCHAR(500),
    Signature TEXT,
    IdentityCard VARCHAR(50),
    BeginTime DATETIME,
    EndTime DATETIME,
    LastModTime DATETIME,
    Creator VARCHAR(100),
    LastModifier VARCHAR(100),
    CreatedTime DATETIME,
    Remark VARCHAR(1000),
    WeixinId VARCHAR(100),
    WeixinNo VARCHAR(100),
    OrgId VARCHAR(50),
    Discripton VARCHAR(1000),
    OtherPropertyDescription TEXT,
    Tel VARCHAR(50),
    LastModPwdTime VARCHAR(50),
    PostLevel VARCHAR(50),
    TenantId VARCHAR(50),
    LastLoginIP VARCHAR(50),
    LastLoginTime DATETIME,
    PRIMARY KEY (UserId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS sys_Position (
    Id VARCHAR(50) NOT NULL,
    PostStatus VARCHAR(50),
    PostName VARCHAR(200),
    CompanyCode VARCHAR(100),
    CreatedTime DATETIME,
    TenantId VARCHAR(50),
    IsFixed TINYINT,
    PostJobCode VARCHAR(100),
    PostCode VARCHAR(100),
    PostDescription VARCHAR(500),
    OrgId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_UserInPosition (
    Id VARCHAR(50) NOT NULL,
    UserId VARCHAR(50),
    PostCode VARCHAR(100),
    OrgId VARCHAR(50),
    IsMaster INT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
